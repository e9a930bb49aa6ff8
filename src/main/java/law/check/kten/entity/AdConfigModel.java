/*
 * Plain holder for a config response: an int code, a msg string, a string-to-string map obj, and
 * two int values vacation and closeAd, each read and written through its own getter and setter.
 */
package law.check.kten.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Reference values for code; since an unset int field is 0, code equals ERRORCODE until
     * setCode is called.
     */
    public final static int SUCCESSCODE = 200;
    public final static int USEREXISTCODE = 1;
    public final static int ERRORCODE = 0;

    private int code;
    private String msg;
    private Map<String,String> obj;
    private int vacation;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }


    public int getCode() {
        return code;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getMsg() {
        return msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }


    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public Map<String, String> getObj() {
        return obj;

    }
}
