package app.requests;

import app.logging.Request;
import app.workflow.ResponseData;

/** Builds the reply to a request. */
public final class ResponseMapper {
    private ResponseMapper() {
    }

    public static ResponseData toResponse(Request request) {
        return new ResponseData(request);
    }
}
