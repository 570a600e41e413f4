/*
 * Carries five string values for one entry, anxin, name, sampleNum, reportNum and time, each with
 * a getter and setter, and a toString that quotes every value.
 */
package com.syratra.ypcl.module.buyer.bean;

public class AnxinResultBean {
    /**
     * These fields are package-private rather than private, so code in this package can read them
     * without the getters; all of them start as null.
     */
    String anxin;//字符串
    String name;//品名
    String sampleNum;//样品状态
    String reportNum;//报告状态
    String time;//时间

    public String getAnxin() {
        return anxin;
    }

    public void setAnxin(String anxin) {
        this.anxin = anxin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSampleNum() {
        return sampleNum;
    }

    public void setSampleNum(String sampleNum) {
        this.sampleNum = sampleNum;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "AnxinResultBean{" +
                "anxin='" + anxin + '\'' +
                ", name='" + name + '\'' +
                ", sampleNum='" + sampleNum + '\'' +
                ", reportNum='" + reportNum + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
