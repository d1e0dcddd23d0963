/*
 * Ties a reply to the request it answers.
 */
package app.workflow;

import app.logging.Request;

/** The reply to a request. */
public final class ResponseData {
    public final Request request;

    public ResponseData(Request request) {
        this.request = request;
    }
}
