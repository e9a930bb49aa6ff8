/*
 * baseUrl ends with a slash and the paths start without one, so baseUrl plus a path joins with
 * exactly one slash.
 */
package law.check.kten.entity;

public class ApiConfig {
    public static final String baseUrl="http://203.0.113.1/m/";
    public static final String queryConfigByKey="api/queryConfigByKey";
    public static final String getPolicy="api/getPolicy";

}
