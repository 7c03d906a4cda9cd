// Stand-in for the Repro SDK (not served): properties of a Purchase event, none set by the app.
package io.repro.android.tracking;

public class PurchaseProperties {
}
