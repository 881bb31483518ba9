package org.lanrotra.security.xml.parser;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
 * Error reply from the service; a non-blank message becomes the exception text thrown by
 * SakeSecurityGetAuthor.
 */
public class Auth_Info_Exception extends CTXMLElement
{
    
    private String message;
    

    /**
     * @param inmessage the message to set
     */
    public void setMessage(String inmessage) {
        this.message = inmessage;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }
}
