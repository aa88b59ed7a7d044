package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class CallTrace extends BaseErrorReport {
    public CallTrace(String abn, String msg, AdRequest2 request) {
        super(abn, msg);
        if (request != null) {
            AdConfig4 ac = request.config;
            String expectedEntry = ac != null ? ac.entry.target.methodName : null;
            String expectedSrc = ac != null ? ac.scope.target.sourceClass : null;
            List<AdRequest2> calls = new ArrayList<AdRequest2>();
            for (; request != null && request.node != null; request = request.parent) {
                calls.add(request);
            }
            for (AdRequest2 call : calls) {
                ErrorDetails src = call.node.source;
                String className = src.className, methodName = src.methodName;
                String methodSig = className + StringFog.decrypt("", "") + methodName;
                String fileAndLine = LogFormatter.appendDecrypted(new StringBuilder()
                        .append(StringFog.decrypt("", "")).append(className).append(StringFog.decrypt("", ""))
                        .append(methodName), "", "");
                String entryPoint = null;
                if (expectedEntry != null && expectedSrc != null) {
                    if (expectedSrc.equals(className) && !expectedEntry.equals(methodName)) {
                        entryPoint = expectedEntry;
                    }
                }
                AdRequestInfo info = new AdRequestInfo(methodSig, call.node.name, fileAndLine, call.baseLine() + call.node.computeDepth() - 1, entryPoint);
                this.frames.add(info);
            }
        } else {
            String fileAndLine = LogFormatter.appendDecrypted(new StringBuilder().append(abn), "", "");
            AdRequestInfo info = new AdRequestInfo(abn, msg, fileAndLine, 0, null);
            this.frames.add(info);
        }
        // Keep only the native frames above the outermost template node call
        StackTraceElement[] stack = new Exception().getStackTrace();
        List<StackTraceElement> filtered = new ArrayList<StackTraceElement>();
        String node = TemplateNode.class.getName();
        for (int i = stack.length - 1; i >= 0; i--) {
            StackTraceElement frame = stack[i];
            if (frame.getClassName().equals(node)) break;
            filtered.add(0, frame);
        }
        for (StackTraceElement frame : filtered) {
            String className = frame.getClassName(), methodName = frame.getMethodName();
            AdRequestInfo info = new AdRequestInfo(className, methodName, frame.getFileName(), frame.getLineNumber(), null);
            this.frames.add(info);
        }
    }
}
