/*
 * Invoked with a UiState. Only Success counts, and its data must be the list of bought tip ids.
 * Whether that list holds the activity's tipsterTipId decides the path: a match redraws the row at
 * clickedPosition, and otherwise the action code fixed at construction goes to onActionRequested.
 * Other states do nothing, and Unit is returned because the class is a Kotlin function type.
 */
package qc;

import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xb.UiState;

/** The purchase check's answer: a tip already bought is revealed; otherwise the action goes ahead. */
public final class PurchaseTipObserver implements Function1<Object, Unit> {
    private final TipDetailsActivity activity;
    private final int action;

    public PurchaseTipObserver(TipDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Unit invoke(Object state) {
        if (state instanceof UiState.Success) {
            if (((List<?>) ((UiState.Success) state).data).contains(activity.tipsterTipId)) {
                activity.dataAdapter.refreshItem(activity.clickedPosition);
            } else {
                activity.onActionRequested(action);
            }
        }
        return Unit.INSTANCE;
    }
}
