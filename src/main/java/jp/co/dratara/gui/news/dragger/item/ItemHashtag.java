/*
 * Keeps a context and news detail data for a hashtag entry, set once in the constructor and read
 * back through the getters.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemHashtag implements Renderable {

  private Context mContext;
  private NewsDetailData mNewsDetailData;

  public ItemHashtag( Context mContext, NewsDetailData mNewsDetailData ) {
    this.mContext = mContext;
    this.mNewsDetailData = mNewsDetailData;
  }

  public Context getContext() {
    return mContext;
  }

  public NewsDetailData getNewsDetailData() {
    return mNewsDetailData;
  }

  /**
   * The position has no effect on the chosen layout.
   */
  @Override
  public int getRenderableResourceId( int position ) {
    return R.layout.adapter_item_hashtag;
  }
}
