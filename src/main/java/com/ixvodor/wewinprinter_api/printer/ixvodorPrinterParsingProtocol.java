/*
 * Decodes a printer's reply bytes into a ResponseResult whose type says whether to wait, resend,
 * pause, reprint, stop or go on, or which error code to report. Checks run in a fixed order and
 * the first that fires returns: missing or short replies, the error bits of byte 4, a label-name
 * check for P30-series printers, the wait and resend bits of byte 4, and last the control bits of
 * byte 35. The printer helper given to the constructor supplies the printer and label names.
 */
package com.ixvodor.wewinprinter_api.printer;

import com.ixvodor.wewinprinter_api.ixvodorPrinterOperateHelper;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterCommonUtil;
import com.ixvodor.wewinprinter_utils.ixvodorPrinterByteHelper;

import java.util.Locale;

public class ixvodorPrinterParsingProtocol {

	public enum ResponseType
	{
		wait,
		error,
		pause,
		resend,
		exit,
		success,
		resnull,
		reprint
	}

	// 打印机请求（由应答的控制位给出）
	public enum RequestType
	{
		none,
		pause,
		cancel
	}

	// 反馈
	public class ResponseResult {
		public ResponseType responseType;
		// 错误状态
		public int errorCode;
		// 错误状态（回调给上层的错误码，与errorCode相同）
		public int reError;
		// 打印机请求暂停或取消
		public RequestType requestType;

		/**
		 * Defaults mean success with no error and no request, so each check only changes what it
		 * finds. ResponseResult is an inner class, so creating one needs an enclosing parser.
		 */
		public ResponseResult() {
			this.responseType = ResponseType.success;
			errorCode = 0;
			reError = 0;
			requestType = RequestType.none;
		}
	}

	/**
	 * May be null, in which case the label-name check is skipped.
	 */
	private ixvodorPrinterOperateHelper printerHelper;
	
	public ixvodorPrinterParsingProtocol(ixvodorPrinterOperateHelper printerHelper) {
		this.printerHelper = printerHelper;
	}

	/**
	 * response解析
	 * @param bytes
	 * @return
	 */
	public ResponseResult parsingResponseByteArray(byte[] bytes) {
		ResponseResult responseResult = new ResponseResult();
		if (bytes == null || bytes.length <= 0) {
			responseResult.responseType = ResponseType.resnull;
			return responseResult;
		}
		// A reply under 36 bytes cannot reach byte 35. One of at least 6 bytes with 0x11 in byte 3
		// counts as no reply; any other asks for a resend.
		if (bytes.length < 36) {
			if (bytes.length >= 6 && bytes[3] == 0x11) {
				responseResult.responseType = ResponseType.resnull;
			} else {
				responseResult.responseType = ResponseType.resend;
			}
			return responseResult;
		}

		// The low six bits of byte 4 carry the error number, mapped to the codes reported upward.
		// Unlisted numbers give 35, and 16 means exit. Example: byte 4 = 0x83 gives 3 and error
		// 15, so the wait bit is never reached.
		int reValue = bytes[4] & 0x3F;

		int errValue = 17;

		if (reValue != 0) {
			switch (reValue) {
			case 1:
				errValue = 17;
				break;
			case 2:
				errValue = 7;
				break;
			case 3:
				errValue = 15;
				break;
			case 4:
				errValue = 19;
				break;
			case 5:
				errValue = 20;
				break;
			case 6:
				errValue = 6;
				break;
			case 7:
				errValue = 42;
				break;
			case 8:
				errValue = 29;
				break;
			case 9:
				errValue = 24;
				break;
			case 10:
				errValue = 22;
				break;
			case 11:
				errValue = 12;
				break;
			case 12:
				errValue = 27;
				break;
			case 13:
				errValue = 37;
				break;
			case 14:
				errValue = 38;
				break;
			case 15:
				errValue = 39;
				break;
			case 16:
				responseResult.responseType = ResponseType.exit;
				return responseResult;

			default:
				errValue = 35;
				break;
			}
		} else {
			errValue = 0;
		}

		responseResult.errorCode = errValue;
		responseResult.reError = errValue;
		if (errValue != 0) {
			responseResult.responseType = ResponseType.error;
			return responseResult;
		}

		// P30/P31标签名比较
		if (printerHelper != null && PrinterMathHelper.IsP30SeriesPrinter(printerHelper.getPrinterName())) {
			// Bytes 20 to 33 hold the printer's label name; zero bytes become spaces so that trim
			// removes the padding.
			byte[] asciiChars = new byte[14];
			for (int i = 0; i < asciiChars.length; i++) {
				if (bytes[20 + i] == 0x00) {
					asciiChars[i] = 0x20;
				} else {
					asciiChars[i] = bytes[20 + i];
				}
			}

			String wpiLaName = ixvodorPrinterByteHelper.Bytes2String(asciiChars, "utf-8").toLowerCase(Locale.US)
					.trim();
			String laname = printerHelper.getLabelName().toLowerCase(Locale.US);

			if (!wpiLaName.isEmpty() && !laname.isEmpty()) {
				// For DDF models the expected name is cut at the first "-". For others, trailing
				// characters are dropped until a digit, "-", "f" or "t" ends it.
				if (PrinterMathHelper.IsDDFAndP30SeriesPrinter(printerHelper.getPrinterName(), wpiLaName)
						&& laname.contains("-")) {
					laname = laname.substring(0, laname.indexOf("-"));
				} else {
					// A name such as "ab12xy" becomes "ab12". A name containing none of the
					// stopping characters is emptied, and the empty name then matches any printer
					// name as a prefix.
					while (laname.length() > 0) {
						String laVal = laname.substring(laname.length() - 1);
						if (ixvodorPrinterCommonUtil.isNumeric(laVal) || laVal.equals("-") || laVal.equals("f")
								|| laVal.equals("t")) {
							break;
						}
						laname = laname.substring(0, laname.length() - 1);
					}
				}

				// Either name may be a prefix of the other; a mismatch is reported as error 16.
				if (!wpiLaName.startsWith(laname) && !laname.startsWith(wpiLaName)) {
					responseResult.errorCode = 16;
					responseResult.reError = 16;
					responseResult.responseType = ResponseType.error;
					return responseResult;
				}
			}
		}
		
		// bit7
		if (((bytes[4] & 0x80) >> 7) == 1) {
			responseResult.responseType = ResponseType.wait;
			return responseResult;
		}

		// bit6
		if ((bytes[4] & 0x40) >> 6 == 1) {
			responseResult.responseType = ResponseType.resend;
			return responseResult;
		}

		// bit7,6,5
		int controlBits = (bytes[35] & 0xFF) >> 5;
		if (controlBits == 1) {
			// 暂停打印
			responseResult.responseType = ResponseType.pause;
			responseResult.requestType = RequestType.pause;
			return responseResult;
		} else if (controlBits == 2) {
			// 重新打印当前份
			responseResult.responseType = ResponseType.reprint;
			return responseResult;
		} else if (controlBits == 3) {
			// 打印关闭
			responseResult.responseType = ResponseType.exit;
			responseResult.requestType = RequestType.cancel;
			return responseResult;
		} else {
			// 接收到的检验结果正确，继续发送
			responseResult.responseType = ResponseType.success;
			return responseResult;
		}
	}
}
