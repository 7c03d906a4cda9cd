/*
 * Plain holder for one memo list row; the constructor sets only viewType, and every other field
 * keeps its default.
 */
package com.quabelix.app.memo.data;

public class MemoData {

    public int viewType = 0; // ヘッダーやメモ一覧のビューなど
    public int itemType = -1; // 共有リストのメモや個人のリストのメモなど
    public Long id = 0L;
    public String title = "";
    public String date = "";
    public int status = 0;
    public boolean isShared = false;
    public boolean isExpired = false;

    public MemoData(int viewType) {
        this.viewType = viewType;
    }
}
