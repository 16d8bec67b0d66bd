// Stand-in for the mobileCore SDK's CallbackResponse: how the offer wall reports that it closed.
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		AGREEMENT_AGREE, AGREEMENT_DECLINE, AGREEMENT_BACK
	}

	void onConfirmation(TYPE type);
}
