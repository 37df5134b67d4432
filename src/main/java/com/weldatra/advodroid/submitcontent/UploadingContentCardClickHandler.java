/*
 * Declares the callbacks an in-progress submission card uses to report a retry, cancel or remove
 * action, each passing that card's data.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.submitcontent.cards.compose.SubmissionInProgressData;

public interface UploadingContentCardClickHandler {
    void onRetry(SubmissionInProgressData card);
    void onCancel(SubmissionInProgressData card);
    void onRemove(SubmissionInProgressData card);
}
