/*
 * Implements one coroutine body whose variant selects which boolean of the owner's
 * ProfileSettingsState to flip: isIgnoreLevel for 0, isIgnorePremium for 1, and isDebugMode for
 * any other value. create builds a fresh instance with the same owner and variant. invoke creates
 * one and runs its body at once, returning Unit. The body rereads the owner's MutableStateFlow
 * value, builds a copy with that one flag negated, and repeats until i accepts the replacement.
 * The body never suspends.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.compat.HtmlScriptUtils;

import profile.ProfileSettingsState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.support.util.c0_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final ProfileViewModel owner;

    /**
     * The 2 passed up is the lambda's arity and matches Function2's scope and continuation
     * parameters.
     */
    public StateUpdateCoroutine(ProfileViewModel viewModel, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (variant) {
            case 0: return new StateUpdateCoroutine(owner, completion, 0);
            case 1: return new StateUpdateCoroutine(owner, completion, 1);
            default: return new StateUpdateCoroutine(owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        StateUpdateCoroutine coroutineVar;
        switch (variant) {
            case 0:
                coroutineVar = (StateUpdateCoroutine) create((c0_2) coroutineScope, (Continuation) completion);
                coroutineVar.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                coroutineVar = (StateUpdateCoroutine) create((c0_2) coroutineScope, (Continuation) completion);
                coroutineVar.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                coroutineVar = (StateUpdateCoroutine) create((c0_2) coroutineScope, (Continuation) completion);
                coroutineVar.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        ProfileSettingsState profileSettingsState;
        switch (variant) {
            case 0:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow = this.owner.state;
                // retry until the toggled state is stored atomically
                while (true) {
                    // The current value is read again on each pass, so an update made by another
                    // writer between the read and the i call is picked up on the next try.
                    Object value = mutableStateFlow.getValue();
                    profileSettingsState = (ProfileSettingsState) value;
                    // The replacement comes from the value just read, so only isIgnoreLevel is
                    // changed relative to what was stored.
                    if (mutableStateFlow.i(value,
                            ProfileSettingsState.copy(profileSettingsState, null, false, 0, 0, false, null, !profileSettingsState.isIgnoreLevel, false, false, 959))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow2 = this.owner.state;
                while (true) {
                    Object value = mutableStateFlow2.getValue();
                    profileSettingsState = (ProfileSettingsState) value;
                    // The replacement comes from the value just read, so only isIgnorePremium is
                    // changed relative to what was stored.
                    if (mutableStateFlow2.i(value,
                            ProfileSettingsState.copy(profileSettingsState, null, false, 0, 0, false, null, false, !profileSettingsState.isIgnorePremium, false, 895))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                MutableStateFlow mutableStateFlow3 = this.owner.state;
                // Uses the same retry pattern as the other two variants.
                while (true) {
                    Object value = mutableStateFlow3.getValue();
                    profileSettingsState = (ProfileSettingsState) value;
                    // The replacement comes from the value just read, so only isDebugMode is
                    // changed relative to what was stored.
                    if (mutableStateFlow3.i(value,
                            ProfileSettingsState.copy(profileSettingsState, null, false, 0, 0, !profileSettingsState.isDebugMode, null, false, false, false, 1007))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
