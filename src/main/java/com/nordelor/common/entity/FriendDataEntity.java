/*
 * Envelope for a friend-list result. It holds txnCode, seq, retCode and language strings, plus
 * data: a list of DataBean groups, each holding FriendEntity items under one letter. Every field
 * is public with a plain getter and setter, and nothing here validates or fills defaults, so
 * absent values stay null.
 */
package com.nordelor.common.entity;

import java.util.List;

public class FriendDataEntity {



    public String txnCode;
    public String seq;
    public String retCode;
    public String language;
    public List<DataBean> data;

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Pairs one letter string with its list of FriendEntity. The class makes no check that the
     * entries match the letter.
     */
    public static class DataBean {



        public String letter;
        public List<FriendEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<FriendEntity> getList() {
            return list;
        }

        public void setList(List<FriendEntity> list) {
            this.list = list;
        }

    }
}
