/*
 * Base response that carries two result codes on top of the video response type: a service code,
 * which counts as success only when it is exactly "000", and a separate retcode.
 */
package com.elrotec.plugable.api.comboif.request.base;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

public class BaseComboResponse extends BaseVideoResponse
{
    // Service result code for success
    public static final String SERVICE_CODE_SUCCESS = "000";

    /** Service result code **/
    protected String svcRetCode;

    private String retcode;

    /**
     * This check is null-safe: it calls equals on the constant, so a svcRetCode that was never set
     * gives false instead of throwing.
     */
    public boolean isServerSuccess()
    {
        return SERVICE_CODE_SUCCESS.equals(svcRetCode);
    }

    public String getSvcRetCode()
    {
        return svcRetCode;
    }

    public void setSvcRetCode(String code)
    {
        this.svcRetCode = code;
    }

    public String getRetcode()
    {
        return retcode;
    }

    public void setRetcode(String retcode)
    {
        this.retcode = retcode;
    }

}
