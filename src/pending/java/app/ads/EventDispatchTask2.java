package app.ads;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatchTask2 extends BaseTask {
	public final EventBus tracker;
	public final String eventName;
	public final JSONObject eventData;

	public EventDispatchTask2(EventBus sender, String name, JSONObject data) {
		this.tracker = sender;
		this.eventName = name;
		this.eventData = data;
	}

	@Override
	public final void run() {
		EventBus tr = this.tracker;
		// 合并各扩展器提供的附加数据
		Iterator iterator = new HashSet(tr.enrichers).iterator();
		while (iterator.hasNext()) {
			JSONObject extra = ((EventEnricher) iterator.next()).enrich(this.eventName, this.eventData);
			if (extra != null) {
				JsonUtils.merge(this.eventData, extra, false);
			}
		}

		// 将两个字段移入单独的对象
		JSONObject financialSlice = new JSONObject();
		try {
			financialSlice.put(JsonKeys.splitKey, eventData.remove(JsonKeys.splitKey));
			financialSlice.put(JsonKeys.secondSplitKey, eventData.remove(JsonKeys.secondSplitKey));
		} catch (JSONException ignored) {}

		tr.dispatcher.dispatch(this.eventName, this.eventData, financialSlice, new ContainsAdTask(tr, this.eventName));
	}
}
