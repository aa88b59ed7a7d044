/*
 * Fills a layout of four text views with fixed instruction texts: each text is read from a string
 * resource, converted by AndroidHtml.fromHtmlToText and passed with its view to p5.a_2.a. The only
 * dirty bit is 0x1, set by g(); c() applies the texts when that bit is present and clears the
 * flags. No variables or observable fields are used, so the texts are applied once per g() call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevia.core.utils.AndroidHtml;
import com.ralvilin.alexander.ralvilin.R;

public class InstructionsBinding extends o5.m_2 {

    public long mDirtyFlags = -1L;
    public final TextView annotationView;
    public final TextView message1View;
    public final TextView message2View;
    public final TextView message3View;

    public InstructionsBinding(o5.d_2 bindingComponent, View root) {
        this(bindingComponent, root, o5.m_2.i(root, 5, null, null));
    }

    private InstructionsBinding(o5.d_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.message1View = (TextView) bindings[1];
        this.message1View.setTag(null);
        this.message2View = (TextView) bindings[2];
        this.message2View.setTag(null);
        this.message3View = (TextView) bindings[3];
        this.message3View.setTag(null);
        this.annotationView = (TextView) bindings[4];
        this.annotationView.setTag(null);
        p(root);
        g();
    }

    @Override
    public final void g() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; each call sets it again.
                mDirtyFlags = 0x1L;
        }
        l();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean q(int variableId, Object variable)  {
            // Returns true for any variable id without storing the value or marking anything
            // dirty.
            return true;
    }

    @Override
    public final boolean j(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so a g() call during this pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The texts come only from resources, so they are reapplied only after g() set bit 0x1.
        if ((dirtyFlags & 0x1L) != 0L) {
            TextView message1View = this.message1View;
            p5.a_2.a(message1View,
                    AndroidHtml.fromHtmlToText(message1View.getResources().getString(R.string.advanced_exercise_set_instruction_message_1_html)));
            TextView message2View = this.message2View;
            p5.a_2.a(message2View,
                    AndroidHtml.fromHtmlToText(message2View.getResources().getString(R.string.advanced_exercise_set_instruction_message_2_html)));
            TextView message3View = this.message3View;
            p5.a_2.a(message3View,
                    AndroidHtml.fromHtmlToText(message3View.getResources().getString(R.string.advanced_exercise_set_instruction_message_3_html)));
            TextView annotationView = this.annotationView;
            p5.a_2.a(annotationView,
                    AndroidHtml.fromHtmlToText(annotationView.getResources().getString(R.string.advanced_exercise_set_instruction_annotation_html)));
        }
    }
}
