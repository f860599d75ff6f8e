package ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ub.GraphQLRepository;

import uc.PurchaseTipAction;

import xb.InitialState;

public final class PurchaseTipViewModel extends ViewModel {
    public final GraphQLRepository graphQLRepository;
    public final MutableLiveData purchaseState;
    public final MutableLiveData paymentState;
    public final MutableLiveData accessState;
    public final MutableLiveData receiptState;
    public final MutableLiveData tipState;

    public PurchaseTipViewModel(GraphQLRepository graphQLRepository) {
        super();
        this.graphQLRepository = graphQLRepository;
        // All five streams start from this same InitialState instance, so each holds a non-null
        // value before any purchase runs.
        InitialState initial = InitialState.INSTANCE;
        purchaseState = new MutableLiveData<>(initial);
        paymentState = new MutableLiveData<>(initial);
        accessState = new MutableLiveData<>(initial);
        receiptState = new MutableLiveData<>(initial);
        tipState = new MutableLiveData<>(initial);
    }

    /**
     * The action receives this view model and the three values; work in viewModelScope is cancelled
     * when the view model is cleared.
     */
    public final void purchaseTip(String userId, String walletId, String newBalance) {
        // Launches the purchase coroutine in the view model scope with default context and start
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseTipAction(this, userId, walletId, newBalance, null));
    }
}
