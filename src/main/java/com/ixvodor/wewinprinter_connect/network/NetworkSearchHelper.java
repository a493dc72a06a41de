/*
 * Searches the LAN for printers over UDP, one worker thread per search. search checks the context,
 * returns at once if a search is running, gets the phone's IP, and starts the worker. The worker
 * binds a socket on that IP (port 10000, or the next ports if binding fails) and broadcasts a
 * NetworkRequestData. It then listens for up to 15 seconds and parses each reply with
 * NetworkResponseData. The caller and worker share two volatile flags: stopSearch sets the stop
 * flag, and setStopSearch clears both flags on every exit path, so a new search can then start.
 */
package com.ixvodor.wewinprinter_connect.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvodor.wewinprinter_utils.ixvodorPrinterNetWorkUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Finds printers by broadcasting a request and collecting UDP replies on a local socket. All
 * listener calls go through the main-looper handler.
 */
public class NetworkSearchHelper {

    /**
     * In seconds. Only the outer bind-and-send loop checks this, so it limits how long port
     * retries can go on.
     */
    private final int NETWORK_SEARCH_TIMEOUT = 15;  // 局域网搜索超时时间
    /**
     * First port tried. Each failed bind moves to the next one.
     */
    private short NETWORK_LOCAL_PORT = 10000;   // 局域网默认端口，当创建UDP接收服务器时需要
    private String NETWORK_BROADCAST_ADDRESS = "255.255.255.255";   // 广播地址，往网络中发送广播需要这个地址
    private int NETWORK_BROADCAST_PORT = 59999; // 广播端口号
    /**
     * Starts true, so isScanning is false before the first search.
     */
    private volatile boolean mIsNetworkScanCompleted = true; // 判断搜索是否结束的标志位

    private volatile boolean mIsStoppingSearch = false;  // 判断是否请求停止搜索的标志
    private Handler mHandler;   // 使在子线程中的操作回到主线程中操作
    private SearchNetworkListener mSearchNetworkListener;

    /**
     * Uses the main looper, so every listener callback runs on the main thread, wherever this
     * object was created.
     */
    public NetworkSearchHelper() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化一个接收服务器
     *
     * @param localAddress 当前手机连接局域网的IP地址
     */
    private void initReceiveServer(final String localAddress) {
        // Search runs on a worker thread. The flags are reset here, before the thread starts, so
        // isScanning is true at once and a stop requested right away is kept.
        mIsNetworkScanCompleted = false;
        mIsStoppingSearch = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("网络启动搜索");
                // Start time for the outer loop. That loop only repeats after a SocketException,
                // so this clock limits bind retries, not the wait for replies.
                final long mStartSearchTime = new Date().getTime();
                byte[] buf = new byte[1024];
                int localPort = NETWORK_LOCAL_PORT;
                while (!isRequestStopSearch()) {
                    // 判断搜索是否超时
                    if (new Date().getTime() - mStartSearchTime > NETWORK_SEARCH_TIMEOUT * 1000) {
                        // 搜索超时，搜索结束
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mSearchNetworkListener) {
                                    mSearchNetworkListener.onSearchNetworkFailed(ErrorType.SEARCH_NETWORK_TIMEOUT);
                                }
                            }
                        });
                        setStopSearch();
                        return;
                    }
                    // 创建接收服务器
                    DatagramSocket mReceiveServer = null;
                    try {
                        // Binds to the phone's LAN address. If the port is taken, the
                        // SocketException branch below tries the next port.
                        mReceiveServer = new DatagramSocket(new InetSocketAddress(localAddress, localPort));
                        // receive blocks for at most 1 second. That lets the inner loop check the
                        // stop flag and its own timeout about once a second.
                        mReceiveServer.setSoTimeout(1000);
                        // 创建搜索请求
                        NetworkRequestData data = new NetworkRequestData();
                        // The request carries the address and port this socket is bound to, so it
                        // names where the socket listens.
                        data.setIp(localAddress);
                        data.setPort((short) localPort);
                        byte[] bsData = data.toArrayByte();
                        // 向网络中发送广播，广播内容是搜索请求
                        DatagramPacket pack = new DatagramPacket(bsData, bsData.length,
                                InetAddress.getByName(NETWORK_BROADCAST_ADDRESS),
                                NETWORK_BROADCAST_PORT);
                        mReceiveServer.send(pack);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        if (null != mReceiveServer) {
                            mReceiveServer.close();
                        }
                        // Each retry waits 50 ms and tries the next port. The short cast keeps the
                        // value in short range, the same range as setPort's cast; for example,
                        // 32768 becomes -32768.
                        localPort++;
                        localPort = (short) localPort;
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        continue;
                    } catch (Exception e) {
                        if (null != mReceiveServer) {
                            mReceiveServer.close();
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mSearchNetworkListener) {
                                    mSearchNetworkListener.onSearchNetworkFailed(ErrorType.SEND_BROADCAST_ERROR);
                                }
                            }
                        });
                        setStopSearch();
                        return;
                    }
                    // Each success callback gets a copy of this list, which keeps growing on this
                    // worker thread. Each reply adds an entry, so a device that answers twice
                    // appears twice.
                    final List<NetworkResult> mSearchResultList = new ArrayList<>();    // 存放搜索到的结果集
                    DatagramPacket dgPk = new DatagramPacket(buf, buf.length);  // 用于接收udp包
                    // 开启接收
                    long startRecTime = new Date().getTime();
                    // Exits only on a stop request or on the receive timeout. Both paths then
                    // close the socket, post onSearchNetworkOver and reset the flags.
                    while (true) {
                        // 判断是否请求停止搜索
                        if (isRequestStopSearch()) {
                            // 请求停止搜索
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mSearchNetworkListener) {
                                        mSearchNetworkListener.onSearchNetworkFailed(ErrorType.SEARCH_NETWORK_CANCEL);
                                    }
                                }
                            });
                            break;
                        }
                        // 判断接收服务器接收数据是否超时
                        if (new Date().getTime() - startRecTime > 15 * 1000) {
                            // 搜索超时，搜索结束
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mSearchNetworkListener && mSearchResultList.size() <= 0) {
                                        mSearchNetworkListener.onSearchNetworkFailed(ErrorType.SEARCH_NETWORK_TIMEOUT);
                                    }
                                }
                            });
                            break;
                        }
                        try {
                            try {
                                // getData returns the whole 1024-byte buffer. toStruct reads its
                                // fixed offsets from that buffer whatever the received length was.
                                mReceiveServer.receive(dgPk);
                            } catch (SocketTimeoutException e) {
                                e.printStackTrace();
                                // 本轮未收到应答，继续等待
                                continue;
                            }
                            // 解析应答数据为结构体对象
                            NetworkResponseData mAppResponseStruct = NetworkResponseData.toStruct(dgPk.getData());
                            NetworkResult mAppResult = new NetworkResult();
                            mAppResult.setAddress(mAppResponseStruct.getIp());
                            mAppResult.setPort(mAppResponseStruct.getPort());
                            // The device name shown to the listener is the reply's serial-number
                            // field.
                            mAppResult.setDeviceName(mAppResponseStruct.getSn());

                            mSearchResultList.add(mAppResult);
                            final List<NetworkResult> mResultSnapshot = new ArrayList<>(mSearchResultList);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mSearchNetworkListener) {
                                        mSearchNetworkListener.onSearchNetworkSuccess(mResultSnapshot);
                                    }
                                }
                            });
                            Thread.sleep(50);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 关闭服务器
                    mReceiveServer.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mSearchNetworkListener) {
                                // Passes the list itself, not a copy. The loop has ended, so
                                // nothing more is added to it.
                                mSearchNetworkListener.onSearchNetworkOver(mSearchResultList);
                            }
                        }
                    });
                    setStopSearch();
                    System.out.println("网络搜索结束");
                    return;
                }
                // Reached only when a stop request arrives while the outer loop is still binding
                // or retrying, before the receive phase starts.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mSearchNetworkListener) {
                            mSearchNetworkListener.onSearchNetworkFailed(ErrorType.SEARCH_NETWORK_CANCEL);
                        }
                    }
                });
                setStopSearch();
            }
        }).start();
    }

    /**
     * 执行停止搜索的操作
     */
    private void setStopSearch() {
        // Every exit path of the worker calls this. Clearing the stop flag as well means a later
        // search does not stop at once because of an old request.
        mIsStoppingSearch = false;
        mIsNetworkScanCompleted = true;
    }

    /**
     * 搜索网络中的可配网设备
     * 开始搜索
     *
     * @param listener 搜索结果监听
     */
    public synchronized void search(Context context, SearchNetworkListener listener) {
        mSearchNetworkListener = listener;
        if (null == context) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mSearchNetworkListener) {
                        mSearchNetworkListener.onSearchNetworkFailed(ErrorType.NO_CONTEXT);
                    }
                }
            });
            return;
        }
        if (isScanning()) {
            return;
        }
        // A null result ends the search with NO_IP_ADDRESS, and no worker is started.
        String localAddressIp = ixvodorPrinterNetWorkUtil.getIPAddress(context);
        if (null == localAddressIp) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mSearchNetworkListener) {
                        mSearchNetworkListener.onSearchNetworkFailed(ErrorType.NO_IP_ADDRESS);
                    }
                }
            });
            return;
        }
        initReceiveServer(localAddressIp);
    }

    /**
     * 停止搜索局域网设备
     */
    public synchronized void stopSearch() {
        // Only sets the flag. The worker sees it at its next check: within about a second while
        // receiving, or after the 50 ms pause while retrying a bind.
        mIsStoppingSearch = true;
    }

    /**
     * 是否请求停止搜索
     */
    private boolean isRequestStopSearch() {
        return mIsStoppingSearch;
    }

    /**
     * 判断是否在搜索设备
     */
    public boolean isScanning() {
        // True from the moment initReceiveServer resets the flags until the worker calls
        // setStopSearch.
        return !mIsNetworkScanCompleted;
    }

    /**
     * 搜索网络时错误类型
     */
    public enum ErrorType {
        SEARCH_NETWORK_TIMEOUT, // 搜索超时
        SEARCH_NETWORK_CANCEL, // 搜索被请求停止
        NO_IP_ADDRESS, // 未获取到IP地址
        NO_CONTEXT,     // 传入的上下文为空
        SEND_BROADCAST_ERROR   // 发送广播时出现错误
    }

    /**
     * 搜索网络监听
     */
    public interface SearchNetworkListener {

        /**
         * 搜索到设备
         *
         * @param result 搜索结果集
         */
        void onSearchNetworkSuccess(List<NetworkResult> result);

        /**
         * 搜索设备失败
         */
        void onSearchNetworkFailed(ErrorType mErrorType);

        /**
         * 搜索结束
         *
         * @param result 全部的搜索结果集
         */
        void onSearchNetworkOver(List<NetworkResult> result);

    }

}
