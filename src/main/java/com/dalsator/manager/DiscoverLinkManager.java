/*
 * Requests a list of links from the server and posts them in a DiscoverEvent. set_discoverlink
 * sends a request that carries only the token. get_discoverline parses the reply and, only when
 * the result is 200, copies each link's URL into the video or look field by type. It then posts
 * the event with the result code either way. A reply that fails to parse is printed and no event
 * is posted.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.DiscoverEvent;
import com.galmevik.proto.DiscoverLink;
import com.galmevik.proto.DiscoverLinkRequest;
import com.galmevik.proto.DiscoverLinkResponse;
import com.galmevik.utils.CommandUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoverLinkManager extends BaseManager {

    private static DiscoverLinkManager instance;
    private String qrcode;

    public static synchronized DiscoverLinkManager getInstance() {
        if (instance == null) {
            instance = new DiscoverLinkManager();
        }
        return instance;
    }

    private DiscoverLinkManager() {
    }

    /*从后台获取宣传链接，类型 0 为视频链接，其余为另一个链接*/
    public void set_discoverlink() {
        DiscoverLinkRequest req = DiscoverLinkRequest.newBuilder()
                .setAuth(getToken())
                .build();
        sendPackage(req, CommandUtil.DISCOVERlINE);
    }

    public void get_discoverline(byte[] bytes) {
        try {
            DiscoverLinkResponse resp = DiscoverLinkResponse.parseFrom(bytes);
            List<DiscoverLink> links = resp.getLinkList();
            DiscoverEvent event = new DiscoverEvent();
            if (resp.getResponse().getResult() == 200) {
                for (int i = 0; i < links.size(); i++) {
                    // When several links map to the same field, the later one overwrites the
                    // earlier; e.g. types 0, 2, 0 leave the second type-0 URL as the video URL.
                    if (links.get(i).getTpValue() == 0) {
                        event.setVideo_url(links.get(i).getUrl());
                    } else {
                        event.setLook_url(links.get(i).getUrl());
                    }
                }
            }
            event.setCode(resp.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
