/*
 * Turns a no-argument click into one event delivered to a stored callback, with the id fixed at
 * construction choosing which event object goes out. Each invoke makes one callback call and keeps
 * no state between calls, so the same instance can fire repeatedly. The events come from several
 * screens (language, profile, dialog parameters, UI state, reader settings), so one class can back
 * many buttons.
 */
package app.settings.ui;

import app.language.UiEvent;

import app.profile.ChartNextPeriod;
import app.profile.ChartPrevPeriod;
import app.profile.AddScoreClick;
import app.profile.BackupClick;
import app.profile.ClearClick;
import app.profile.FeedbackClick;
import app.profile.PrivacyClick;
import app.profile.SettingClick;
import app.profile.ShareClick;

import app.reader.ThemeChange;
import app.reader.FontChange;
import app.reader.SpacingChange;
import app.reader.MarginChange;
import app.reader.PageModeChange;
import app.reader.ScrollModeChange;
import app.reader.TransitionChange;

import app.uistate.Loading;

import app.dialog.params.NoneState;
import app.dialog.params.ResetState;
import app.dialog.params.EmptyState;

import app.events.NextPeriodClick;
import app.events.PreviousPeriodClick;
import melsarel.ShowInstructions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Zero-argument callback that sends one fixed event to the callback, selected by id.
 */
public final class DispatchInvoker implements Function0 {
    /**
     * Final and set only by the constructor, so a given instance sends the same kind of event
     * every time.
     */
    public final int id;
    /**
     * Receives each event, and its return value is discarded; a null callback would throw
     * NullPointerException on the first invoke.
     */
    public final Function1 callback;

    /**
     * No range check on i: any int is stored as given.
     */
    public DispatchInvoker(int i, Function1 function1) {
        this.id = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Ids 13 and 14 both send EmptyState. Ids 25, 28 and any unmatched id, including
        // negatives, all send PageModeChange.
        switch (this.id) {
            // The only case that allocates a new event on each call; every other case passes a
            // static INSTANCE or instance field.
            case 0:
                // A language click with a null payload, unlike ResultProvider id 0, which passes a
                // selected string.
                this.callback.invoke(new UiEvent.OnLanguageClick(null));
                break;
            // Ids 1 and 2 send the profile chart period events, while ids 18 and 19 send the
            // separate app.events period clicks, so the id must match the event type the handler
            // expects.
            case 1:
                this.callback.invoke(ChartNextPeriod.INSTANCE);
                break;
            case 2:
                this.callback.invoke(ChartPrevPeriod.INSTANCE);
                break;
            case 3:
                this.callback.invoke(BackupClick.INSTANCE);
                break;
            case 4:
                this.callback.invoke(AddScoreClick.INSTANCE);
                break;
            case 5:
                this.callback.invoke(SettingClick.INSTANCE);
                break;
            case 6:
                this.callback.invoke(ShareClick.INSTANCE);
                break;
            case 7:
                this.callback.invoke(FeedbackClick.INSTANCE);
                break;
            case 8:
                this.callback.invoke(PrivacyClick.INSTANCE);
                break;
            case 9:
                this.callback.invoke(ClearClick.INSTANCE);
                break;
            // Ids 10 to 14 send loading and dialog state objects rather than click events; the
            // dialog states are read from a lowercase instance field.
            case 10:
                this.callback.invoke(Loading.INSTANCE);
                break;
            case 11:
                this.callback.invoke(NoneState.instance);
                break;
            case 12:
                this.callback.invoke(ResetState.instance);
                break;
            case 13:
                this.callback.invoke(EmptyState.instance);
                break;
            case 14:
                this.callback.invoke(EmptyState.instance);
                break;
            case 15:
                // These three events are qualified by package because app.language.UiEvent has a
                // member with the same OnLanguageClick name.
                this.callback.invoke(profile.OnThemeClick.INSTANCE);
                break;
            case 16:
                this.callback.invoke(profile.OnReminderTimeClick.INSTANCE);
                break;
            case 17:
                this.callback.invoke(profile.OnLanguageClick.INSTANCE);
                break;
            case 18:
                this.callback.invoke(NextPeriodClick.INSTANCE);
                break;
            case 19:
                this.callback.invoke(PreviousPeriodClick.INSTANCE);
                break;
            case 20:
                this.callback.invoke(ShowInstructions.INSTANCE);
                break;
            // Ids 21 to 28 send reader settings changes; changing the event in any case here
            // changes every button built with that id.
            case 21:
                this.callback.invoke(ThemeChange.INSTANCE);
                break;
            case 22:
                this.callback.invoke(FontChange.INSTANCE);
                break;
            case 23:
                this.callback.invoke(SpacingChange.INSTANCE);
                break;
            case 24:
                this.callback.invoke(MarginChange.INSTANCE);
                break;
            case 25:
                this.callback.invoke(PageModeChange.INSTANCE);
                break;
            case 26:
                this.callback.invoke(ScrollModeChange.INSTANCE);
                break;
            case 27:
                this.callback.invoke(TransitionChange.INSTANCE);
                break;
            case 28:
                this.callback.invoke(PageModeChange.INSTANCE);
                break;
            default:
                this.callback.invoke(PageModeChange.INSTANCE);
                break;
        }
        // Every case returns Unit, so callers cannot tell which event was sent.
        return Unit.INSTANCE;
    }
}
