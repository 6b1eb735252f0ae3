package io.device.neun;

import org.apache.http.impl.cookie.BasicCommentHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's BasicCommentHandler; the real one does the work. */
public class w30 extends BasicCommentHandler {}
