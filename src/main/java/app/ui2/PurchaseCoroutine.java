/*
 * Coroutine body that begins a purchase by building a PurchaseLaunch callback from the saved
 * billing holder, callbacks, ids and price, then handing it to the billing holder's
 * startConnection. invoke follows the suspend lambda pattern: create makes a fresh copy bound to
 * the scope and completion, and invokeSuspend on that copy does the work. Both kinds run the same
 * steps, and kind only travels on to PurchaseLaunch. The body never suspends and returns Unit once
 * startConnection returns, so every later purchase step depends on that callback.
 */
package app.ui2;

import billing.BillingHolder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHolder billing;
    public final Function0 onFinished;
    public final String productId;
    public final Function0 onSuccess;
    public final String sku;
    public final float price;
    /**
     * Set by create on the new copy, and read by invokeSuspend as the coroutine scope.
     */
    public Object scope;
    public final int kind;

    public PurchaseCoroutine(BillingHolder billing, Function0 onFinished, String productId, Function0 onSuccess, String sku, float price, Continuation completion,int kind) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.billing = billing;
        this.onFinished = onFinished;
        this.productId = productId;
        this.onSuccess = onSuccess;
        this.sku = sku;
        this.price = price;
    }

    @Override
    public Object invoke(Object o0, Object o1) {
        CoroutineScope scope = (CoroutineScope) o0;
        Continuation completion = (Continuation) o1;

        switch (kind){
            case 0:{
                // Runs the body on a fresh copy, so this instance's scope field is never written.
                // The copy's result is ignored and Unit is returned.
                PurchaseCoroutine coroutine = (PurchaseCoroutine)create(scope, completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default:{
                PurchaseCoroutine coroutine = (PurchaseCoroutine)create(scope, completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }

    }

    @Override
    public Continuation create(Object o,Continuation completion) {
        switch (kind){
            case 0:{
                float price1 = this.price;
                BillingHolder billing1 = this.billing;
                // Copies every field into a new instance with the given completion and the same
                // kind, then attaches the scope.
                PurchaseCoroutine invokeSuspend = new PurchaseCoroutine(billing1, onFinished, productId, onSuccess,sku, price1, completion,0);
                invokeSuspend.scope = o;
                return invokeSuspend;
            }
            default:{
                float price1 = this.price;
                BillingHolder billing1 = this.billing;
                PurchaseCoroutine invokeSuspend = new PurchaseCoroutine(billing1, onFinished, productId, onSuccess,sku, price1, completion,1);
                invokeSuspend.scope = o;
                return invokeSuspend;
            }
        }

    }

    @Override
    public Object invokeSuspend(Object o) {
        switch (kind){
            case 0:{
                CoroutineScope scope = (CoroutineScope)this.scope;

                // Rethrows if the value the coroutine was resumed with is a failure, before any
                // billing call is made.
                ResultKt.throwOnFailure(o);
                Function0 onFinished = this.onFinished;
                BillingHolder billing = this.billing;
                String productId = this.productId;
                Function0 onSuccess = this.onSuccess;
                String sku = this.sku;
                float price = this.price;
                // The kind passed on decides which branch PurchaseLaunch, and after it
                // PurchaseResult, takes.
                PurchaseLaunch callback = new PurchaseLaunch(scope, onFinished, billing, productId, onSuccess,sku, price,0);
                billing.startConnection(callback);
                return Unit.INSTANCE;
            }
            default:
            {CoroutineScope scope = (CoroutineScope)this.scope;

                ResultKt.throwOnFailure(o);
                Function0 onFinished = this.onFinished;
                BillingHolder billing = this.billing;
                String productId = this.productId;
                Function0 onSuccess = this.onSuccess;
                String sku = this.sku;
                float price = this.price;
                PurchaseLaunch callback = new PurchaseLaunch(scope, onFinished, billing, productId, onSuccess,sku, price,1);
                billing.startConnection(callback);
                return Unit.INSTANCE;}
        }

    }
}
