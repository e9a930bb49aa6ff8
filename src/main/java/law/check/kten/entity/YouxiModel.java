/*
 * LitePal-stored record of nine public String fields and no accessors; every field stays null
 * until a caller assigns it.
 */
package law.check.kten.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String huamian;
    public String yunyingshang;
    public String renqi;
    public String type;
    public String biaoqian;
    public String sysId;
    public String score;
}
