/*
 * A mutable quiz record, filled either by the full constructor or by the empty constructor plus
 * setters. QuizActivity reads the fields to fill the question view and the five option buttons in
 * order.
 */
package com.zaldetor.myapplication11;

/**
 * One quiz question: the question text, five options and the number (1 to 5) of the right option.
 */
public class Question {

    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    /**
     * QuizActivity compares this with the 1-based index of the tapped button (button i gives i +
     * 1). Nothing here checks the 1 to 5 range, so a value outside it makes every answer count as
     * wrong.
     */
    private int answerNr;

    /**
     * This leaves the strings null and answerNr at 0, which matches no button until setAnswerNr is
     * called.
     */
    public Question() {
    }

    public Question(String question, String option1, String option2, String option3, String option4,
                    String option5, int answerNr) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.answerNr = answerNr;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public int getAnswerNr() {
        return answerNr;
    }

    public void setAnswerNr(int answerNr) {
        this.answerNr = answerNr;
    }
}
