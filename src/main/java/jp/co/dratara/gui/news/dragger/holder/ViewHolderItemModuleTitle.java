/*
 * Binds a title module: the body, after HtmlUtil.convertHtmlTag, is set as plain text in bold 18dp
 * with a link movement method.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModuleTitle;
import jp.co.dratara.util.HtmlUtil;

public class ViewHolderItemModuleTitle extends RenderViewHolder<ItemModuleTitle> {

    public TextView body;


    public ViewHolderItemModuleTitle(View itemView) {
        super(itemView);

        // Reuses the sub-title body id from ViewHolderItemModuleChildAdapter's sub-title layout.
        body = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_sub_title_layout_body);
    }

    @Override
    public void onBindView(final ItemModuleTitle data) {
        final NewsDetailModuleData newsDetailModuleData = data.getNewsDetailModuleData();
        String strBody = HtmlUtil.convertHtmlTag(newsDetailModuleData.getBody());
        // Styled on every bind rather than in the constructor; 18dp is larger than the 15dp
        // sub-title in ViewHolderItemModuleChildAdapter.
        body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        body.setTypeface(Typeface.DEFAULT_BOLD);
        body.setLineSpacing(1.2f,1.2f);
        // The converted string is set as is and is not run through Html.fromHtml.
        body.setText(strBody);
        body.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
