/*
 * Wraps a list of InviteInfoBean entries under the property info; the list stays null until a
 * setter or parser fills it.
 */
package com.dalsator.dbbean.invite;

import java.util.List;

public class GetInviteListResponseBean
{

    List<InviteInfoBean> info;

    public List<InviteInfoBean> getInfo()
    {
        return info;
    }

    public void setInfo(List<InviteInfoBean> info)
    {
        this.info = info;
    }
}
