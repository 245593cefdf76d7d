exports.id = 'ti.isCameraOpen';
