/*
 * Holds one evaluation for display: its text, an integer score, a creation time kept as text, the
 * author's nickname and picture, and the name and picture of what was evaluated. Each field has a
 * plain getter and setter with no checks or conversion.
 */
package com.quarenor.huisheng.common.entity;

/**
 * An evaluation as shown.
 */
public class AssessBean {
    private String content;
    /**
     * This is a primitive field, so it reads 0 when the score was never set.
     */
    private int score;
    /**
     * The time is stored as text; nothing here parses or formats it.
     */
    private String createTime;
    private String nickname;
    /**
     * These three picture fields are separate values, and no accessor falls back from one to
     * another.
     */
    private String pic;
    private String userPic;
    private String beEvaluateName;
    private String beEvaluatePic;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getBeEvaluateName() {
        return beEvaluateName;
    }

    public void setBeEvaluateName(String beEvaluateName) {
        this.beEvaluateName = beEvaluateName;
    }

    public String getBeEvaluatePic() {
        return beEvaluatePic;
    }

    public void setBeEvaluatePic(String beEvaluatePic) {
        this.beEvaluatePic = beEvaluatePic;
    }
}
