exports.id = 'com.android.mictest';
