/*
 * Response holder with public code, msg and a nested Obj carrying privContent; obj stays null
 * until assigned, and the three constants match AdConfigModel's values.
 */
package law.check.kten.entity;

public class PolicyModel {

    public final static int SUCCESSCODE = 200;
    public final static int USEREXISTCODE = 1;
    public final static int ERRORCODE = 0;

    public Obj obj;
    public int code;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
