/*
 * Wraps either a bare text string or a context with news detail data as one list entry; which
 * fields are filled depends on the constructor, and the entry always asks for the same row layout.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class Item implements Renderable {
  private String text;
  private Context mContext;
  private NewsDetailData mNewsDetailData;

  /**
   * Leaves the context and news data null, so only getText returns a value for entries built this
   * way.
   */
  public Item( String text ) {
    this.text = text;
  }

  /**
   * Leaves text null; callers reading getText on such an entry get null.
   */
  public Item( Context mContext, NewsDetailData mNewsDetailData ) {
    this.mContext = mContext;
    this.mNewsDetailData = mNewsDetailData;
  }

  public Context getContext() {
    return mContext;
  }

  public String getText() {
    return text;
  }

  public NewsDetailData getNewsDetailData() {
    return mNewsDetailData;
  }

  /**
   * The position is ignored, so every entry of this type uses one layout.
   */
  @Override
  public int getRenderableResourceId( int position ) {
    return R.layout.adapter_item;
  }

}
