/*
 * A Function0 that asks the stored Context to open the link's URL with an ACTION_VIEW intent, then
 * reports CloseDialog to the onResult callback. When no activity can handle the URL, the resulting
 * ActivityNotFoundException is caught and its text is passed to d60.c_2.a.e.
 */
package app.ui4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.dialog.CloseDialog;
import app.dialog.LinkRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenUrlAction implements Function0 {
    public final LinkRequest link;
    public final Context context;
    public final Function1 onResult;

    public OpenUrlAction(LinkRequest link, Context context, Function1 onResult) {
        this.link = link;
        this.context = context;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(link.details.url);
        intent.setData(uri);
        // Because the catch covers only ActivityNotFoundException, onResult still receives
        // CloseDialog when no activity matches the URL.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            d60.c_2.a.e(e.toString());
        }
        CloseDialog event = CloseDialog.INSTANCE;
        onResult.invoke(event);
        return Unit.INSTANCE;
    }
}
