/*
 * A plain holder for one memo entry: an id, an input date string, the item text and an integer
 * status.
 */
package com.quabelix.app.memo.data;

/**
 * アレコレメモ項目
 */
public class Memo {

    /** 日付未設定の入力日 */
    private static final String DATE_NOT_SET = "1900/1/1";

    /** ID */
    private Long id;
    /** 入力日 yyyy/MM/dd（未設定は 1900/1/1） */
    private String inputDate;
    /** 項目 */
    private String item;
    /** 状態 */
    private int status;

    public Memo() {
    }

    /**
     * 入力候補から追加する項目（日付未設定・未チェック）
     */
    public Memo(String item, Long id) {
        // An item added from the suggestions starts with the fixed not-set date and status 0,
        // meaning unchecked.
        this.item = item;
        this.id = id;
        this.inputDate = DATE_NOT_SET;
        this.status = 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
