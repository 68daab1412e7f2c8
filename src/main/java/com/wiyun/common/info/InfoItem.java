package com.wiyun.common.info;

import com.wiyun.common.utils.Utilities;

/**
 * One named value made by its provider and cached together with the time of its last successful
 * load.
 */
public class InfoItem {
    public volatile long timestamp;
    public String key;
	public DataType type;
	public InfoProvider provider;

	/** Whether the value is loaded on a background thread. */
	public boolean async;
	public RefreshPolicy refreshPolicy;

	public InfoItem(String key, DataType type, InfoProvider provider, boolean async, RefreshPolicy refreshPolicy) {
		this.key = key;
		this.type = type;
		this.provider = provider;
		this.async = async;
		this.refreshPolicy = refreshPolicy;
	}

	public boolean loaded;
	public volatile Object value;

	/**
	 * An async refresh returns at once with value unchanged, so a read right after it still sees
	 * the old value or null. Each call starts a new thread.
	 */
	void refresh() {
		if (async) {
			new Thread() {
				@Override
				public void run() {
					load();
				}
			}.start();
		} else {
			load();
		}
	}

    /**
     * Reloads when there is no value yet or the policy's window has passed. EVERY_REQUEST, and any
     * policy not listed, leave noNeed false, so those items reload on every call.
     */
    public void refreshIfExpired(long now) {
        boolean noNeed = false;
        if (hasValue()) {
            switch (refreshPolicy) {
                case HOUR:
                    noNeed = now - timestamp < 60 * 60 * 1000;
                    break;
                case DAY:
                    noNeed = now - timestamp < 24 * 60 * 60 * 1000;
                    break;
                case WEEK:
                    noNeed = now - timestamp < 7 * 24 * 60 * 60 * 1000;
                    break;
                case MONTH:
                    // Thirty days is 2,592,000,000 ms, which is above int's maximum of
                    // 2,147,483,647. The L keeps this sum in long so it can't wrap to a negative
                    // window. WEEK's 604,800,000 still fits in int.
                    noNeed = now - timestamp < 30L * 24 * 60 * 60 * 1000;
                    break;
            }
        }

        if (!noNeed) {
            refresh();
        }
    }

	/**
	 * A throwing provider leaves value and timestamp as they were. A provider returning null keeps
	 * hasValue false, so every later getter calls it again.
	 */
	void load() {
		try {
			value = provider.provide();
            timestamp = System.currentTimeMillis();
			loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean hasValue() {
		return value != null;
	}

	/**
	 * Unlike the other getters, this one never triggers a load. A null value, or any type other
	 * than Boolean or String, gives false.
	 */
	public boolean getBoolean() {
		boolean result = false;
		if (value != null) {
			if (value instanceof Boolean) {
				result = ((Boolean) value).booleanValue();
			} else if (value instanceof String) {
				result = Boolean.parseBoolean((String) value);
			}
		}

		return result;
	}

	public String getString() {
		if (value == null) {
			refreshIfExpired(System.currentTimeMillis());
		}
		return value == null ? null : (value instanceof String ? (String) value : value.toString());
	}

	/**
	 * Only a Long or a String converts. An Integer value gives 0, and so does null after a failed
	 * or unfinished load.
	 */
	public long getLong() {
		long result = 0;
        if (value == null) {
            refreshIfExpired(System.currentTimeMillis());
        }
		if (value != null) {
			if (value instanceof Long) {
				result = ((Long) value).longValue();
			} else if (value instanceof String) {
                result = Utilities.getLong((String) value);
            }
		}

		return result;
	}

	/**
	 * Only an Integer or a String converts. A Long value gives 0.
	 */
	public int getInt() {
		int result = 0;
        if (value == null) {
            refreshIfExpired(System.currentTimeMillis());
        }
		if (value != null) {
			if (value instanceof Integer) {
				result = ((Integer) value).intValue();
			} else if (value instanceof String) {
                result = Utilities.getInt((String) value);
            }
		}

		return result;
	}

    public double getDouble() {
        double result = 0;
        if (value == null) {
            refreshIfExpired(System.currentTimeMillis());
        }
        if (value != null) {
            if (value instanceof Double) {
                result = ((Double) value).doubleValue();
            } else if (value instanceof String) {
                result = Utilities.getDouble((String) value);
            }
        }

        return result;
    }

    public float getFloat() {
        float result = 0;
        if (value == null) {
            refreshIfExpired(System.currentTimeMillis());
        }
        if (value != null) {
            if (value instanceof Float) {
                result = ((Float) value).floatValue();
            } else if (value instanceof String) {
                result = Utilities.getFloat((String) value);
            }
        }

        return result;
    }

}
