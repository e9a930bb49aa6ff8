/*
 * Record of the strings timu, type, shijuan, answer and answerContent plus an int id, stored
 * through LitePal's LitePalSupport base and also Serializable so an instance can be written with
 * Java serialization.
 */
package law.check.kten.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    /**
     * Holds 0 until set; the String fields below start as null.
     */
    private int id;
    private String timu;
    private String type;
    private String shijuan;
    /**
     * answer and answerContent are kept as separate strings with no check tying one to the other.
     */
    private String answer;
    private String answerContent;

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }
    public int getId() {
        return id;
    }

    public String getShijuan() {
        return shijuan;
    }

    public String getTimu() {
        return timu;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShijuan(String shijuan) {
        this.shijuan = shijuan;
    }

    public void setTimu(String timu) {
        this.timu = timu;
    }

    public void setType(String type) {
        this.type = type;
    }
}
