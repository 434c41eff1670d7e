/*
 * Holds one global Provider in a static slot. addListener replaces any earlier one, and
 * getProviderView returns null until one is set or after clearProvider.
 */
package app.call.state2;

import android.view.View;

public class ViewProvider {
	public static Provider provider;

	public static void clearProvider() {
		provider = null;
	}

	public static void addListener(Provider p) {
		provider = p;
	}

	public static View getProviderView() {
		if (provider != null) {
			return provider.getView();
		}
		return null;
	}

	public interface Provider {
		View getView();
	}
}
