/*
 * Binds a text module of a news detail: the body goes through HtmlUtil.convertHtmlTag and
 * Html.fromHtml into a TextView, and link taps are caught by a CustomLinkMovementMethod. A tapped
 * link first sends an analytics event. Play Store detail links then open through ACTION_VIEW, and
 * every other link opens NewsBrowserActivity with the URL and the article title.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.NewsBrowserActivity;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModuleContent;
import jp.co.dratara.util.CustomLinkMovementMethod;
import jp.co.dratara.util.HtmlUtil;

public class ViewHolderItemModuleContent extends RenderViewHolder<ItemModuleContent> {

    private NewsDetailData mNewsDetailData;
    public TextView body;


    public ViewHolderItemModuleContent(View itemView) {
        super(itemView);

        // Uses the same body id and the same 15dp, 1.5x styling as the text rows in
        // ViewHolderItemModuleChildAdapter.
        body = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_text_layout_body);
        body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        body.setLineSpacing(0f,1.5f);
    }

    @Override
    public void onBindView(final ItemModuleContent data) {
        // Kept in a field rather than a local, so the link listener reads the title of whichever
        // item was bound most recently, at tap time.
        mNewsDetailData = data.getNewsDetailData();
        final NewsDetailModuleData newsDetailModuleData = data.getNewsDetailModuleData();
        String strBody = HtmlUtil.convertHtmlTag(newsDetailModuleData.getBody());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            body.setText(Html.fromHtml(strBody, 0));
        }else{
            body.setText(Html.fromHtml(strBody));
        }
        // A new movement method on each bind, so its listener captures this bind's module and item
        // context.
        final CustomLinkMovementMethod method = new CustomLinkMovementMethod();
        method.setOnUrlClickListener(new jp.co.dratara.util.CustomLinkMovementMethod.OnUrlClickListener() {

            @Override
            public void onUrlClick(TextView textView, Uri uri) {
                // TD
                KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_URLLINK(newsDetailModuleData.getContentId(), uri.toString());
                if(uri.toString().startsWith("https://play.google.com/store/apps/details")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    data.getContext().startActivity(intent);
                } else {
                    // The intent is built with the application context but started from the item's
                    // context.
                    Intent intent = new Intent(YaokoApplication.getInstance(), NewsBrowserActivity.class);
                    intent.putExtra("url", uri.toString());
                    intent.putExtra("title", mNewsDetailData.getTitle());
                    data.getContext().startActivity(intent);
                }
            }

            // Taps outside links are ignored.
            @Override
            public void onTextClick(TextView widget, MotionEvent event) {
            }
        });
        body.setMovementMethod(method);
    }
}
