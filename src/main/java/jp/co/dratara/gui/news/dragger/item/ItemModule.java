/*
 * Represents a module entry that holds either one module data object or a list of them, alongside
 * a context, and always uses the module item layout. Each constructor fills only one of the two
 * module fields, so code reading it must check which is non-null.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModule implements Renderable {

  private Context mContext;
  private NewsDetailModuleData mNewsDetailModuleData;
  private List<NewsDetailModuleData> mModuleDataList;

  /**
   * Leaves the module list null; only getNewsDetailModuleData returns data.
   */
  public ItemModule( Context mContext,NewsDetailModuleData mNewsDetailModuleData ) {
    this.mContext = mContext;
    this.mNewsDetailModuleData = mNewsDetailModuleData;
  }

  /**
   * Stores the list reference as given and leaves the single module null.
   */
  public ItemModule( Context mContext, List<NewsDetailModuleData> mNewsDetailModuleDatas ) {
    this.mContext = mContext;
    this.mModuleDataList = mNewsDetailModuleDatas;
  }

  public Context getContext() {
    return mContext;
  }

  public List<NewsDetailModuleData> getModuleDataList() {
    return mModuleDataList;
  }

  public NewsDetailModuleData getNewsDetailModuleData() {
    return mNewsDetailModuleData;
  }

  /**
   * The layout does not vary with position.
   */
  @Override
  public int getRenderableResourceId( int position ) {
    return R.layout.adapter_item_module;
  }
}
