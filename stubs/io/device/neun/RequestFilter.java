package io.device.neun;

/** Stand-in: an unidentified server library's request filter (ExclusionFilter wraps one): accepts, handles and writes out requests. */
public interface RequestFilter {
    boolean accept(InboundRequest request, OutboundResponse response);

    void handle(InboundRequest request, OutboundResponse response) throws FilterException;

    void emit(OutputTarget output, String message) throws FilterException;
}
