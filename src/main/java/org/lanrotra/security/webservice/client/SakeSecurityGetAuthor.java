/*
 * Calls a remote SOAP operation through Apache Axis with a user name, password and flag, then
 * parses the returned XML string with MyFactory. A reply that parses to an
 * Account_Auth_Configuration yields a list of its function URLs. An Auth_Info_Exception reply, or
 * a reply of any other shape, becomes a thrown Exception. The parsed configuration is kept in
 * authorInfo, so getUserRealName and isCanLoginSystemForTime work only after
 * authorizateUserAndGetFunArray has parsed one, and each later call replaces it.
 */
package org.lanrotra.security.webservice.client;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.lanrotra.security.xml.parser.Account_Auth_Configuration;
import org.lanrotra.security.xml.parser.Auth_Info_Exception;
import org.lanrotra.security.xml.parser.Function;
import org.lanrotra.security.xml.parser.Functions;
import org.lanrotra.security.xml.parser.MyFactory;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.util.UtilTools;

public class SakeSecurityGetAuthor
{
    /**
     * Used trimmed as the endpoint address, and untrimmed as the namespace of the operation name.
     */
    private String remoteServiceURL = "";
    
    /**
     * Stays null until a reply parses as an Account_Auth_Configuration; the account queries throw
     * while it is null.
     */
    private Account_Auth_Configuration authorInfo = null;
    
    
    public String getRemoteServiceURL() {
        return remoteServiceURL;
    }

    
    public void setRemoteServiceURL(String remoteServiceURL) {
        this.remoteServiceURL = remoteServiceURL;
    }

    
    public SakeSecurityGetAuthor(String url)
    {
        this.remoteServiceURL  = url;
    }

    
    /**
     * Returns the trimmed URL of each function in reply order. Null functions and URLs that
     * UtilTools.isNull rejects are skipped, so the list can be empty even when the reply holds
     * functions.
     */
    public List<String> authorizateUserAndGetFunArray(String userName, String password, boolean isGisControl)throws Exception
    {
        List<String> result = new ArrayList<String>();
        if (UtilTools.isNull(remoteServiceURL))
            throw new Exception("URL is null.");
        
        Service service = new Service();
        Call call =(Call) service.createCall();
        call.setTargetEndpointAddress(new URL(UtilTools.getTrim(this.remoteServiceURL)));
        call.setOperationName(new QName(this.remoteServiceURL, "getAuthoriation"));
        // Arguments go in the order user name, password, flag, with the boolean autoboxed; a reply
        // that is not a String fails the cast with ClassCastException.
        String ret = (String)call.invoke(new Object[] {UtilTools.getTrim(userName),
                                                       UtilTools.getTrim(password),
                                                       isGisControl
                                                      });
        
        if (ret == null)
            throw new Exception("Get Author Info failure");
        MyFactory myFactory = new MyFactory();
        CTXMLElement eresult = myFactory.readStrBufferAndLoadXML(UtilTools.getTrim(ret));
        // A null parse result matches neither instanceof test and falls through to the
        // schema-failure branch.
        if (eresult instanceof Account_Auth_Configuration)
        {
            // Stored before the function checks, so a reply with no functions still throws but
            // leaves its account readable by the other two methods.
            authorInfo = (Account_Auth_Configuration)eresult;
            Functions funs = authorInfo.getFunctions();
            if (funs == null)
                throw new Exception("Function ArrayList cannot found.");
            if (funs.getFunction() == null)
                throw new Exception("Function ArrayList cannot found.");
            int mSize = funs.getFunction().size();
            // An empty function list is treated the same as a missing one.
            if (mSize == 0)
                throw new Exception("Function ArrayList cannot found.");
            for (int ii = 0; ii < mSize; ii++)
            {
                Function fun = funs.getFunction().get(ii);
                if (fun != null)
                {
                    if (!UtilTools.isNull(fun.getFunctionURL()))
                    {
                        result.add(UtilTools.getTrim(fun.getFunctionURL()));
                    }
                }
            }
            
            return result;
        }
        else
        if (eresult instanceof Auth_Info_Exception)
        {
            Auth_Info_Exception exceptionInfo = (Auth_Info_Exception)eresult;
            if (!UtilTools.isNull(exceptionInfo.getMessage()))
                throw new Exception(UtilTools.getTrim(exceptionInfo.getMessage()));
            throw new Exception("Remote security info throw exception, but message is not found.");
        }
        else
        {
          throw new Exception("Get Authorization XML File Schema failure.");  
        }
    }
    
    
    public String getUserRealName() throws Exception
    {
        String result = "";
        if (authorInfo == null)
            throw new Exception("Need invoke method authorizateUserAndGetFunArray, before get User real Name.");
        if (authorInfo.getAccount() == null)
            throw new Exception("Account Info is null.");
        result = UtilTools.getTrim(authorInfo.getAccount().getLoginName());
        return result;
    }
    
    
    /**
     * Returns true when each bound that is present holds: compareTime(start, now) <= 0 and
     * compareTime(end, now) >= 0. A bound that UtilTools.isNull rejects is skipped, so with
     * neither bound set the result is true. For example, with no start time and compareTime(end,
     * now) returning -1, the result is false.
     */
    public boolean isCanLoginSystemForTime() throws Exception
    {
        boolean result = false;
        
        if (authorInfo == null)
            throw new Exception("Need invoke method authorizateUserAndGetFunArray, before get User real Name.");
        if (authorInfo.getAccount() == null)
            throw new Exception("Account Info is null.");
        
        String currentTime = UtilTools.getCurrentTime();
        System.out.println("c:" + currentTime);
        String startTime = UtilTools.getTrim(authorInfo.getAccount().getWorkStartTime());
        System.out.println("s:" + startTime);
        String endTime = UtilTools.getTrim(authorInfo.getAccount().getWorkEndTime());
        System.out.println("e:" + endTime);
        
        result = true;
        
        if (!UtilTools.isNull(startTime))
            result = result && (UtilTools.compareTime(startTime, currentTime)<=0);
        if (!UtilTools.isNull(endTime))
            result = result && (UtilTools.compareTime(endTime, currentTime)>=0);
        
        return result;
    }
}
