/*
 * Groups dialog callbacks; the nested listener receives the tapped button's view id.
 */
package jp.co.dratara.util;

/**
 * DialogClickAbstract
 */
public interface DialogClick {

    public interface CouponUseConfirmDialogListener {

        void btnResult(int id);
    }
}
