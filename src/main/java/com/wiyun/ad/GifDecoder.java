package com.wiyun.ad;

/**
 * Reads a GIF's block structure for its frame delays. It decodes no pixels.
 */
final class GifDecoder {
	private final byte[] data;
	private int pos;
	private int totalDuration;

	GifDecoder(byte[] data) {
		this.data = data;
		read();
	}

	/**
	 * The sum of all frame delays in milliseconds.
	 */
	int getTotalDuration() {
		return totalDuration;
	}

	/**
	 * Walks header, logical screen descriptor, colour tables, extensions and image descriptors up
	 * to the trailer or the end of the data. Each image takes the delay of the Graphic Control
	 * Extension before it, in 1/100 s; an image without one adds nothing.
	 */
	private void read() {
		if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
			return;
		}
		pos = 6;
		pos += 4; // logical screen width and height
		skipColorTable(readByte());
		pos += 2; // background colour index and pixel aspect ratio
		int delay = 0;
		while (true) {
			switch (readByte()) {
			case 0x21:
				if (readByte() == 0xF9) {
					readByte(); // block size, 4
					readByte(); // packed fields
					delay = readByte() | (readByte() << 8);
					readByte(); // transparent colour index
				}
				skipBlocks();
				break;

			case 0x2C:
				pos += 8; // left, top, width and height
				skipColorTable(readByte());
				readByte(); // LZW minimum code size
				skipBlocks();
				totalDuration += delay * 10;
				delay = 0;
				break;

			default:
				// 0x3B is the trailer; anything else, or the end of the data, ends the GIF too.
				return;
			}
		}
	}

	/**
	 * Skips the colour table that the packed fields announce, if any.
	 */
	private void skipColorTable(int packed) {
		if ((packed & 0x80) != 0) {
			pos += 3 * (2 << (packed & 7));
		}
	}

	/**
	 * Skips data sub-blocks up to their zero-length terminator.
	 */
	private void skipBlocks() {
		int size;
		while ((size = readByte()) > 0) {
			pos += size;
		}
	}

	/**
	 * The next unsigned byte, or -1 past the end.
	 */
	private int readByte() {
		return pos < data.length ? data[pos++] & 0xFF : -1;
	}
}
