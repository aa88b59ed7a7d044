/*
 * Lazily computes one of four results when invoked with no arguments, chosen by id. The results
 * are a language-click event, a visibility boolean, an array of enum entry descriptors, or a regex
 * match. The slots first, second and index are reused with types that depend on id, and invoke
 * casts them back.
 */
package app.settings.ui;

import app.language.UiEvent;

import descriptors.ObjectKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

import androidx.compose.runtime.MutableState;
import app.data.query.PageCounter;
import androidx.compose.runtime.IntState;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import builders.AppModules;

import kotlin.text.Regex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResultProvider implements Function0 {
    public final int id;
    public final Object first;
    public final int index;
    public final Object second;

    /**
     * The general constructor takes id from the caller and is the only one that can build ids 1
     * and 2. Slot types must match what invoke casts for that id.
     */
    public ResultProvider(Object obj, int i, int i2, Object obj2) {
        this.id = i2;
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    public ResultProvider(String[] strArr, int i, Function1 function1) {
        this.id = 0;
        this.first = strArr;
        this.index = i;
        this.second = function1;
    }

    public ResultProvider(Regex regex, CharSequence charSequence, int i) {
        this.id = 3;
        this.first = regex;
        this.second = charSequence;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        SerialDescriptor[] serialDescriptorArr = null;
        boolean z = false;
        switch (this.id) {
            case 0:
                ((Function1) this.second).invoke(new UiEvent.OnLanguageClick(((String[]) this.first)[this.index - 1]));
                return Unit.INSTANCE;
            case 1:
                // The result is true when the flag is false or when index equals the counter's
                // current page. For example, flag true, index 3 and page 3 give true, while page 2
                // gives false.
                if (!((Boolean) ((MutableState) this.first).getValue()).booleanValue() || this.index == ((PageCounter) ((IntState) this.second)).current()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                String str = (String) this.first;
                PluginGeneratedSerialDescriptor probeInput = (EnumDescriptor) this.second;
                int descriptorCount = this.index;
                // Builds one object-kind descriptor per entry, named with the serial name, a dot
                // and the entry's name, for the first index names.
                serialDescriptorArr = new SerialDescriptor[descriptorCount];
                for (int i = 0; i < descriptorCount; i++) {
                    serialDescriptorArr[i] = AppModules.buildSerialDescriptor(str + '.' + probeInput.names[i], ObjectKind.INSTANCE, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
            default:
                Regex regex = (Regex) this.first;
                Regex.Companion companion = Regex.Companion;
                // Tries to match the regex starting exactly at index, returning its result, which
                // may be null when nothing matches there.
                return regex.matchAt((CharSequence) this.second, this.index);
        }
    }
}
