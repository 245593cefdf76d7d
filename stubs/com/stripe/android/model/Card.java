// Stand-in for Stripe's Card: a card's details and their check before any token request.
package com.stripe.android.model;

import java.util.Calendar;

import org.apache.commons.validator.routines.CreditCardValidator;

public class Card {
	private final String number;
	private final Integer expMonth;
	private final Integer expYear;
	private final String cvc;

	public Card(String number, Integer expMonth, Integer expYear, String cvc) {
		this.number = number;
		this.expMonth = expMonth;
		this.expYear = expYear;
		this.cvc = cvc;
	}

	public String getLast4() {
		return number.substring(number.length() - 4);
	}

	public boolean validateCard() {
		Calendar now = Calendar.getInstance();
		int thisYear = now.get(Calendar.YEAR);
		int thisMonth = now.get(Calendar.MONTH) + 1;
		// Accepts a 3- or 4-digit CVC for any brand; Stripe wants 4 for American Express, else 3.
		return CreditCardValidator.genericCreditCardValidator().isValid(number)
				&& expMonth != null && expMonth >= 1 && expMonth <= 12
				&& expYear != null && (expYear > thisYear || (expYear == thisYear && expMonth >= thisMonth))
				&& cvc != null && cvc.matches("\\d{3,4}");
	}
}
