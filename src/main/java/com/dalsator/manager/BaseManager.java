/*
 * Base for the request managers: it holds the socket manager, builds common request parts and
 * hands sending to the socket layer. The socket manager is a static field that every subclass
 * constructor reassigns to SocketManager.getInstance(). sendPackage returns the sequence number
 * from the socket layer, and getSendPayload asks the socket layer for the payload sent under a
 * given sequence.
 */
package com.dalsator.manager;

import com.google.protobuf.AbstractMessageLite;
import com.dalsator.dbbean.queue.SendPayLoadBean;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.Appid;
import com.galmevik.proto.BaseRequest;
import com.galmevik.proto.PaginationRequest;

public abstract class BaseManager {

    protected BaseManager() {
        socketManager = SocketManager.getInstance();
    }

    public static SocketManager socketManager;

    protected BaseRequest getToken() {
        // Returns null when no token is stored; otherwise it wraps the stored raw token.
        if (SharedPreferenceUtil.getToken() == null) {
            return null;
        }
        return BaseRequest.newBuilder().setTokenRaw(SharedPreferenceUtil.getToken()).build();
    }

    protected PaginationRequest getPage(long cursor) {
        return PaginationRequest.newBuilder().setCursor(cursor).build();
    }

    /**
     * Same as getPage(cursor), but it also sets the page size.
     */
    protected PaginationRequest getPage(long cursor, int page_size) {
        return PaginationRequest.newBuilder().setCursor(cursor).setPageSize(page_size).build();
    }

    /**
     * For endpoints that page with a string cursor instead of a numeric one.
     */
    protected PaginationRequest getStringPage(String cursor, int page_size) {
        return PaginationRequest.newBuilder().setStringCursor(cursor).setPageSize(page_size).build();
    }

    protected Appid getAppId() {
        return Appid.DalsaTor;
    }

    protected SendPayLoadBean getSendPayload(int sequence) {
        return socketManager.getSendPayLoad(sequence);
    }

    protected int sendPackage(AbstractMessageLite request, int cmdType) {
        return socketManager.sendPackage(request, cmdType);
    }
}
