/*
 * Downloads a batch of image URLs one at a time through an async network task, tracking each URL
 * key as it moves through four maps: queued, in flight, succeeded and failed. URLs are added while
 * idle, download() starts the first transfer, and each success callback starts the next, so the
 * transfers run in sequence. When nothing is queued or in flight the request succeeds; the first
 * failure fails it instead. Either outcome drains the listener queue once, and finish() recycles
 * every held bitmap; all of this state is guarded by the instance lock.
 */
package com.norvinex.adUnitJAR.adUnit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.norvinex.adUnitJAR.sdkimpl.AFAdSDKPrivateImageDownloadEvents;
import com.norvinex.adUnitJAR.utils.AFNetwork;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 *
 * This class will handle batch image downloads.
 */
public class AFImageRequest implements AFAdSDKPrivateImageDownloadEvents {
	private static final String CLASS_TAG = "AFImageRequest";
	private Context m_context;
	private long m_appId;

	/**
	 * Idle until download() starts a transfer, then Downloading. Success and Failure stop
	 * notification and further transfers, and Finished is set only by finish(); isCompleted()
	 * counts only Success and Failure as done.
	 */
	public AFImageRequestState m_state;

	/**
	 * Each listener is removed as it is notified, so it is called at most once, and one added
	 * after completion is never called here.
	 */
	private Queue<AFImageRequestEvents> m_listeners = new LinkedList<AFImageRequestEvents>();

	private class AFImageRequestEntry { // metadata associated to the url+image
		public Bitmap m_bitmap;
	}

	private HashMap<String, AFImageRequestEntry> m_entries = new HashMap<String, AFImageRequestEntry>();
	private HashMap<String, AFImageRequestEntry> m_downloadingEntries = new HashMap<String, AFImageRequestEntry>();
	private HashMap<String, AFImageRequestEntry> m_successfulEntries = new HashMap<String, AFImageRequestEntry>();
	private HashMap<String, AFImageRequestEntry> m_failedEntries = new HashMap<String, AFImageRequestEntry>();

	private enum AFImageRequestState {
		AFImageRequestIdle, AFImageRequestDownloading, AFImageRequestSuccess, AFImageRequestFailure, AFImageRequestFinished
	}

	public AFImageRequest(Context c, long adAppId) {
		this.setContext(c);
		m_appId = adAppId;
		m_state = AFImageRequestState.AFImageRequestIdle;
	}

	public void finish() // flush all assets
	{
		Log.d(CLASS_TAG, "flush images for ad " + m_appId);
		// State becomes Finished before draining, so callbacks that arrive later skip notification
		// and start no more transfers.
		synchronized (this) {
			m_state = AFImageRequestState.AFImageRequestFinished;
			String key = null;
			AFImageRequestEntry entry = null;
			while (!m_failedEntries.isEmpty()) {
				try {
					// Each pass reads the first entry through a fresh iterator and removes it by
					// key, shrinking the map by one per pass.
					key = m_failedEntries.entrySet().iterator().next().getKey();
					entry = m_failedEntries.entrySet().iterator().next().getValue();
					if (entry != null) {
						flushEntry(entry);
					}

					if (key != null) {
						m_failedEntries.remove(key);
					}
				} catch (Exception e) {
				}
			}

			while (!m_successfulEntries.isEmpty()) {
				try {
					key = m_successfulEntries.entrySet().iterator().next().getKey();
					entry = m_successfulEntries.entrySet().iterator().next().getValue();
					if (entry != null) {
						flushEntry(entry);
					}
					if (key != null) {
						m_successfulEntries.remove(key);
					}

				} catch (Exception e) {
				}
			}

			while (!m_downloadingEntries.isEmpty()) {
				try {
					key = m_downloadingEntries.entrySet().iterator().next().getKey();
					entry = m_downloadingEntries.entrySet().iterator().next().getValue();
					if (entry != null) {
						flushEntry(entry);
					}
					if (key != null) {
						m_downloadingEntries.remove(key);
					}

				} catch (Exception e) {
				}
			}

			while (!m_entries.isEmpty()) {
				try {
					key = m_entries.entrySet().iterator().next().getKey();
					entry = m_entries.entrySet().iterator().next().getValue();
					if (entry != null) {
						flushEntry(entry);
					}
					if (key != null) {
						m_entries.remove(key);
					}

				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Recycling frees the pixel memory, and nulling the field stops a recycled bitmap from being
	 * handed out; a second call finds null and does nothing.
	 */
	private void flushEntry(AFImageRequestEntry entry) {
		if (entry.m_bitmap != null) {
			entry.m_bitmap.recycle();
			entry.m_bitmap = null;
		}
	}

	public Context getContext() {
		return m_context;
	}

	public void setContext(Context context) {
		this.m_context = context;
	}

	public long getAdAppId() {
		return m_appId;
	}

	public void setAdAppId(long adAppId) {
		this.m_appId = adAppId;
	}

	public boolean isCompleted() {
		synchronized (this) {
			return (m_state == AFImageRequestState.AFImageRequestSuccess || m_state == AFImageRequestState.AFImageRequestFailure);
		}
	}

	public void addListener(AFImageRequestEvents listener) { // add listener to
																// be notified
																// once request
																// completes
		synchronized (this) {
			try {
				m_listeners.add(listener);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Ignored unless the request is still Idle and the URL is non-null; a URL already queued keeps
	 * its existing entry.
	 */
	public void addImageForDownload(String url) {
		synchronized (this) {
			if (m_state == AFImageRequestState.AFImageRequestIdle && url != null) {
				AFImageRequestEntry entry = null;

				try {
					entry = m_entries.get(url);
				} catch (Exception e) {
				}

				if (entry == null) {
					if (entry == null) {
						entry = new AFImageRequestEntry();
					}
					entry.m_bitmap = null;

					m_entries.put(url, entry);
				}
			}
		}
	}

	/**
	 * Starts at most one transfer per call, taking whichever key HashMap iteration yields first.
	 * For example, with three URLs queued, this call leaves two queued and one in flight, and each
	 * success callback calls back in to start the next.
	 */
	public void download() {
		synchronized (this) {
			if (m_state == AFImageRequestState.AFImageRequestIdle
					|| m_state == AFImageRequestState.AFImageRequestDownloading) {
				if (!m_entries.isEmpty()) {
					AFImageRequestEntry entry = null;
					String url = null;
					try {
						url = m_entries.entrySet().iterator().next().getKey();
						entry = m_entries.entrySet().iterator().next().getValue();
					} catch (Exception e) {
					}

					if (url != null && entry != null) {
						// If the URL is already in flight, the entry stays queued and nothing
						// starts.
						if (!m_downloadingEntries.containsKey(url)) {
							entry.m_bitmap = null;

							m_entries.remove(url);
							m_downloadingEntries.put(url, entry);
							m_state = AFImageRequestState.AFImageRequestDownloading;

							// The task reports back to this object, and the URL is the downloadId
							// the callbacks use to find the entry.
							AFNetwork.DownloadImageAsyncTask imageDownloadTask = new AFNetwork.DownloadImageAsyncTask(this, url);
							imageDownloadTask.execute(url);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns a bitmap only once the whole batch has succeeded; it returns null while downloading,
	 * after a failure, or after finish().
	 */
	public Bitmap getImageBitmapForUrl(String url) {
		synchronized (this) {
			try {
				AFImageRequestEntry entry = m_successfulEntries.get(url);
				if (entry != null && m_state == AFImageRequestState.AFImageRequestSuccess) {
					return entry.m_bitmap;
				}
			} catch (Exception e) {
			}
			return null;
		}
	}

	@Override
	public void onDownloadSuccess(String downloadId, Bitmap bitmap) {
		synchronized (this) {
			try {
				AFImageRequestEntry entry = m_downloadingEntries.get(downloadId);

				if (entry != null) {
					m_downloadingEntries.remove(downloadId);
					m_successfulEntries.put(downloadId, entry);
					entry.m_bitmap = bitmap;

					// A late success still records its bitmap but notifies no one.
					if (m_state == AFImageRequestState.AFImageRequestSuccess
							|| m_state == AFImageRequestState.AFImageRequestFailure
							|| m_state == AFImageRequestState.AFImageRequestFinished) {
						return;
					}

					// Done only when nothing is queued or in flight; otherwise the next queued URL
					// starts.
					if (m_entries.isEmpty() && m_downloadingEntries.isEmpty()) {
						m_state = AFImageRequestState.AFImageRequestSuccess;

						if (m_listeners != null && !m_listeners.isEmpty()) {

							AFImageRequestEvents r = null;
							Log.d(CLASS_TAG, "notify success, downloaded assets: " + m_successfulEntries.size());
							// remove() throws NoSuchElementException on an empty queue, which ends
							// the loop. Listeners run while this object's lock is held.
							do {
								try {
									r = m_listeners.remove();
								} catch (NoSuchElementException e) {
									r = null;
								}
								if (r != null) {
									r.onImageRequestSuccess(this);
								}
							} while (r != null);
						}
					} else {
						download();
					}
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onDownloadException(String downloadId, Exception e) {
		// The exception detail is dropped, and the URL is handled as a plain failure.
		onDownloadFailure(downloadId);
	}

	@Override
	public void onDownloadFailure(String downloadId) {
		synchronized (this) {
			Log.d(CLASS_TAG, "error downloading image from " + downloadId);
			try {
				AFImageRequestEntry entry = m_downloadingEntries.get(downloadId);

				// An id that is not in flight, such as one seen twice, is ignored.
				if (entry == null) {
					return;
				}

				m_downloadingEntries.remove(downloadId);
				m_failedEntries.put(downloadId, entry);
				entry.m_bitmap = null;

				// Notify the observers
				if (m_state == AFImageRequestState.AFImageRequestSuccess
						|| m_state == AFImageRequestState.AFImageRequestFailure
						|| m_state == AFImageRequestState.AFImageRequestFinished) {
					return;
				}

				// One failure fails the whole batch, and queued URLs never start because
				// download() runs only from Idle or Downloading.
				m_state = AFImageRequestState.AFImageRequestFailure;
				if (m_listeners != null && !m_listeners.isEmpty()) {

					AFImageRequestEvents r = null;
					do {
						try {
							r = m_listeners.remove();
						} catch (NoSuchElementException e) {
							r = null;
						}
						if (r != null) {
							r.onImageRequestFailure(this);
						}
					} while (r != null);
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * A cancelled URL stays in the in-flight map, so the success check, which needs that map
	 * empty, is not met while it remains.
	 */
	@Override
	public void onDownloadCancelled(String downloadId) {
		// do nothing
	}

}
