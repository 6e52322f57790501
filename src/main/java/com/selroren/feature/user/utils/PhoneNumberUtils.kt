package com.selroren.feature.user.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kotlin.text.Regex

object PhoneNumberUtils {

    fun String.toCustomFormattedPhone(defaultRegion: String = "TR"): String? {
        val phoneUtil = PhoneNumberUtil.getInstance()

        // Telefon numarasındaki boşlukları ve istenmeyen karakterleri temizle
        val cleanedPhone = this.filter { it.isDigit() || it == '+' }

        val phoneNumber: PhoneNumber = try {
            phoneUtil.parse(cleanedPhone, defaultRegion)
        } catch (e: NumberParseException) {
            return null // Hatalı telefon numarası
        }

        // Türkiye'ye ait bir numara ise özel biçimlendirmeyi uygula
        if (phoneNumber.countryCode == 90) {
            val nationalNumber = phoneUtil.getNationalSignificantNumber(phoneNumber)

            // Eğer numara 10 haneli Türkiye numarası ise biçimlendir
            if (nationalNumber.length == 10) {
                // Example: national number 5321234567 gives "0(532) *** ** 67". The last two
                // digits of substring(3) are the last two digits of the whole number.
                return "0(${nationalNumber.substring(0, 3)}) " +
                        "*** ** " +
                        nationalNumber.substring(3).takeLast(2) // Yalnızca son 2 haneyi göster
            }
        }

        // Diğer numaralar için uluslararası formatı koru, ülke kodunu bozmadan ayır
        val formattedPhone = phoneUtil.format(phoneNumber, PhoneNumberFormat.E164)
        // Reached by non-+90 numbers and by +90 numbers whose national part is not 10 digits.
        return formattedPhone.split(Regex("(?<=^\\+\\d{${phoneNumber.countryCode.toString().length}})")).takeIf { it.size == 2 }
            ?.joinToString(" ")
            ?: formattedPhone  // Eğer 2 olmazsa orijinali döndür
    }

    @JvmStatic
    fun normalizePhoneNumber(uid: String): String {
        // Rakam dışındaki her karakteri temizle
        val digitsOnly = uid.replace(Regex("[^\\d]"), "")

        // Uluslararası '90' ön ekini temizle (örn: +90, 90)
        return when {
            // Only one prefix is removed, and 90 is checked first. "905321234567" and
            // "05321234567" both give "5321234567", but any digits that start with 90 lose them
            // too.
            digitsOnly.startsWith("90") -> digitsOnly.substring(2)  // E.164 formatı: 905xx...
            digitsOnly.startsWith("0") -> digitsOnly.substring(1)  // Ulusal format: 05xx...
            else -> digitsOnly
        }
    }
}
