package com.quabelix.app.news.model;

/**
 * 動画データ
 */
public class Movies {
    /** タイトル */
    public String title;
    /** 動画ID（YouTube） */
    public String movieDataId;
    /** 公開開始日時（Unix時間の文字列） */
    public String datetimeStart;
}
