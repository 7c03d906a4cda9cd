/*
 * Groups item-click callbacks; the nested flyer thumbnail listener reports a tapped position and,
 * separately, a flyer link tap.
 */
package jp.co.dratara.util;

/**
 * ItemClickAbstract
 */
public interface ItemClick {

    public interface FlyerDetailThumbnailAdapterOnItemClickListener {
        /**
         * クリックイベント
         *
         * @param position position
         */
        void onItemClick(int position);

        /**
         * フライヤーリンククリックイベント
         */
        void onFlyerLinkClick();
    }
}
