/*
 * Result sink for UrlParser: resolved urls, or a failure list and message.
 */
package org.evvovo.feature_jsparser;

import java.util.List;

public interface ParseCallback {

  void onSuccess(List<String> sources);

  void onFailure(List<String> sources, String msg);
}
