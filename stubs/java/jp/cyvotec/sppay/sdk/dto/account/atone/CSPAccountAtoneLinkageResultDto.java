// Stand-in for the SP payment SDK's atone DTO (not served): what an atone link is started with and its result.
package jp.cyvotec.sppay.sdk.dto.account.atone;

public class CSPAccountAtoneLinkageResultDto {

    private String merchantId;
    private String merchantUserId;
    private String terminalId;
    private String scriptURL;
    private String pubKey;
    private String checksum;
    private CSPAccountAtoneCustomer customer;
    private CSPAccountAtoneAuthKeyRequestResultDto resultDto;

    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public String getMerchantUserId() { return merchantUserId; }
    public void setMerchantUserId(String merchantUserId) { this.merchantUserId = merchantUserId; }
    public String getTerminalId() { return terminalId; }
    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
    public String getScriptURL() { return scriptURL; }
    public void setScriptURL(String scriptURL) { this.scriptURL = scriptURL; }
    public String getPubKey() { return pubKey; }
    public void setPubKey(String pubKey) { this.pubKey = pubKey; }
    public String getChecksum() { return checksum; }
    public void setChecksum(String checksum) { this.checksum = checksum; }
    public void setCustomer(CSPAccountAtoneCustomer customer) { this.customer = customer; }
    public CSPAccountAtoneAuthKeyRequestResultDto getResultDto() { return resultDto; }
    public void setResultDto(CSPAccountAtoneAuthKeyRequestResultDto resultDto) { this.resultDto = resultDto; }
}
