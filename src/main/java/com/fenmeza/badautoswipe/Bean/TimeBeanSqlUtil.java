package com.fenmeza.badautoswipe.Bean;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务表。Singleton on the file "TimeBean-db"; initDbHelp must run before any other method.
 */
public class TimeBeanSqlUtil {

    private static final TimeBeanSqlUtil ourInstance = new TimeBeanSqlUtil();

    private TimeBeanDao mTimeBeanDao;

    public static TimeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private TimeBeanSqlUtil() {

    }

    public void initDbHelp(Context context) {
        // 初始化
        Database db = new DatabaseOpenHelper(context, "TimeBean-db", 1) {
            @Override
            public void onCreate(Database db) {
                TimeBeanDao.createTable(db, false);
            }
        }.getWritableDb();
        DaoConfig daoConfig = new DaoConfig(db, TimeBeanDao.class);
        daoConfig.initIdentityScope(IdentityScopeType.Session);
        mTimeBeanDao = new TimeBeanDao(daoConfig);
    }

    /**
     * 添加数据，如果有重复则覆盖
     *
     * @param bean
     */
    public void add(TimeBean bean) {
        mTimeBeanDao.insertOrReplace(bean);
    }

    /**
     * 删除这个时间的所有记录
     *
     * @param time
     */
    public void delByID(String time) {
        time = time == null ? "" : time;
        List<TimeBean> list = mTimeBeanDao.queryBuilder()
                .where(TimeBeanDao.Properties.Time.eq(time))
                .list();
        if (list.size() > 0) {
            mTimeBeanDao.deleteInTx(list);
        }
    }

    /**
     * 这个时间的记录，没有则为 null
     *
     * @param time
     * @return
     */
    public TimeBean searchByID(String time) {
        time = time == null ? "" : time;
        List<TimeBean> data = mTimeBeanDao.queryBuilder().where(TimeBeanDao.Properties.Time.eq(time)).list();
        return data.size() > 0 ? data.get(0) : null;
    }

    public List<TimeBean> searchAll() {
        List<TimeBean> data = mTimeBeanDao.queryBuilder().build().list();
        return data == null ? new ArrayList<TimeBean>() : data;
    }

}
